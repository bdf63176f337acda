/*
 * Walks the department hierarchy upward with an Oracle connect-by query. It starts at the given id
 * and follows parent_id to each ancestor, so the results run from that department up to the root.
 */
package com.ralvalor.collect.report.dao;

import com.ralvalor.collect.report.bean.Department;

import java.util.List;

import org.jfaster.mango.annotation.DB;
import org.jfaster.mango.annotation.Result;
import org.jfaster.mango.annotation.Results;
import org.jfaster.mango.annotation.SQL;

/**
 * 机构信息 Dao
 */
@DB(table = "t_department")
@Results({ @Result(column = "id", property = "depId"),
		@Result(column = "name", property = "depName"),
		@Result(column = "code", property = "depCode"),
		@Result(column = "flag", property = "depFlag"),
		@Result(column = "parent_id", property = "parentDepId"),
		@Result(column = "display_state", property = "depDisplayState") })
public interface DepartmentDao {
	// The leading and trailing spaces keep the list apart from the SQL keywords around it.
	String COLUMNS = " id, name, code, flag, parent_id, display_state ";

	/**
	 * 根据机构ID获取父机构列表（包括本机构，按照由低级到高级排序）
	 * 
	 * @param id
	 *            机构ID
	 * @return 父机构列表
	 */
	@SQL("select " + COLUMNS + " from #table first start with id = :1"
			+ " connect by prior parent_id = id ")
	List<Department> queryParentDepartmentsById(String id);
}
