/*
 * Fetches a person with their department and matching devices in a single join, giving one
 * DepPeron row per device, ordered by device id. The prefixed aliases keep the id, name and flag
 * columns of the three tables apart in the mapping.
 */
package com.ralvalor.collect.report.dao;

import com.ralvalor.collect.report.bean.DepPeron;

import java.util.List;

import org.jfaster.mango.annotation.DB;
import org.jfaster.mango.annotation.Result;
import org.jfaster.mango.annotation.Results;
import org.jfaster.mango.annotation.SQL;

/**
 * 查询机构人员信息
 */
@DB
@Results({ @Result(column = "person_id", property = "personId"),
		@Result(column = "person_name", property = "personName"),
		@Result(column = "person_code", property = "personCode"),
		@Result(column = "person_flag", property = "personFlag"),
		@Result(column = "person_display_state", property = "personDisplayState"),
		@Result(column = "dep_id", property = "depId"),
		@Result(column = "dep_name", property = "depName"),
		@Result(column = "dep_code", property = "depCode"),
		@Result(column = "dep_flag", property = "depFlag"),
		@Result(column = "dep_display_state", property = "depDisplayState"),
		@Result(column = "device_id", property = "deviceId") })
public interface DepPersonDao {
	// The (+) markers outer-join t_device, so a person with no device of flag 1 and state 3 still
	// yields one row with a null device_id; the department join is inner.
	String COLUMNS = " p.id person_id, p.name person_name, p.code person_code, p.flag person_flag, "
			+ "p.display_state person_display_state, d.id dep_id, d.name dep_name, d.code dep_code, "
			+ "d.flag dep_flag, d.display_state dep_display_state, de.id device_id ";

	/**
	 * 根据人员ID获取人员信息及机构信息
	 * 
	 * @param id
	 *            人员编码
	 * @return 返回人员信息列表
	 */
	@SQL("select" + COLUMNS + "from t_person p, t_department d, t_device de "
			+ " where p.dep_id = d.id and p.id = de.person_id(+) and de.flag(+) = 1 and de.state(+) = 3 "
			+ " and p.id = :1 order by de.id")
	List<DepPeron> queryDepPersonListById(String id);
}
