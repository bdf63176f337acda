/*
 * Writes certificate actual-time records into t_us_person_actual_time through Mango, either one at
 * a time or as a batch. Both methods use the same insert statement. In the batch form, :1 binds
 * each list element in turn, and the method returns an int array of counts.
 */
package com.ralvalor.collect.report.dao;

import com.ralvalor.collect.report.bean.PersonActualTime;

import java.util.List;

import org.jfaster.mango.annotation.DB;
import org.jfaster.mango.annotation.Result;
import org.jfaster.mango.annotation.Results;
import org.jfaster.mango.annotation.SQL;

/**
 * 数字证书的实际时效Dao
 */
@DB(table = "t_us_person_actual_time")
@Results({ @Result(column = "id", property = "id"),
		@Result(column = "person_id", property = "personId"),
		@Result(column = "person_name", property = "personName"),
		@Result(column = "person_code", property = "personCode"),
		@Result(column = "dep_id", property = "depId"),
		@Result(column = "dep_name", property = "depName"),
		@Result(column = "dep_code", property = "depCode"),
		@Result(column = "opt_type", property = "optType"),
		@Result(column = "opt_time", property = "optTime"),
		@Result(column = "is_append", property = "isAppend"),
		@Result(column = "write_time", property = "writeTime") })
public interface PersonActualTimeDao {
	// The order of these columns must match the order of the :1.x placeholders in both inserts.
	// Unlike the report record table, this one has no client_flag or is_write column.
	String COLUMNS = " id, person_id, person_name, person_code, dep_id, dep_name, dep_code, "
			+ "opt_type, opt_time, is_append, write_time ";

	/**
	 * 新增数字证书实际时效
	 * 
	 * @param personActualTime
	 *            数字证书的实际时效
	 */
	@SQL("insert into #table(" + COLUMNS + ") values(:1.id, :1.personId, :1.personName, :1.personCode, "
			+ ":1.depId, :1.depName, :1.depCode, :1.optType, :1.optTime, :1.isAppend, "
			+ ":1.writeTime )")
	void insertPersonActualTime(PersonActualTime personActualTime);

	/**
	 * 批量新增数字证书实际时效
	 * 
	 * @param personActualTimeList
	 *            数字证书的实际时效列表
	 * @return 返回提交刷新数量
	 */
	@SQL("insert into #table(" + COLUMNS + ") values(:1.id, :1.personId, :1.personName, :1.personCode, "
			+ ":1.depId, :1.depName, :1.depCode, :1.optType, :1.optTime, :1.isAppend, "
			+ ":1.writeTime )")
	int[] batchInsertPersonActualTimeList(List<PersonActualTime> personActualTimeList);
}
