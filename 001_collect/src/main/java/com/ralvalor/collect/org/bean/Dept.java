package com.ralvalor.collect.org.bean;

/**
 * Named only by a service interface that nothing calls or implements; it has no members.
 */
public class Dept {
}
