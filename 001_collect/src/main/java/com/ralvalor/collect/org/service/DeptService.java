/*
 * Department service contract: tree listing, add, edit, delete, and counts of a department's
 * people and child departments.
 */
package com.ralvalor.collect.org.service;

import com.ralvalor.collect.org.bean.Dept;

import java.util.List;

public interface DeptService {

	List<Dept> tree();

	boolean editSave(Dept dept);

	int getPersonSizeOfDept(int deptId);

	int getChildDeptSize(int deptId);

	boolean delete(int id);

	boolean add(Dept dept);
}
