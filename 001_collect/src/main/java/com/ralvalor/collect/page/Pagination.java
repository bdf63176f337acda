package com.ralvalor.collect.page;

/**
 * Named only by a service interface that nothing calls or implements; it has no members.
 */
public class Pagination {
}
