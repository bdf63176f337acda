/*
 * Saves client report detail records (ReportRecord) into t_us_report_record through Mango, either
 * singly or as a batch. #table expands to the table named in @DB, and :1.name reads a property of
 * the first argument. In the batch method, each list element is bound in turn to the same insert,
 * which returns an int array of counts. The caller supplies the id; it is not generated here.
 */
package com.ralvalor.collect.report.dao;

import com.ralvalor.collect.report.bean.ReportRecord;

import java.util.List;

import org.jfaster.mango.annotation.DB;
import org.jfaster.mango.annotation.Result;
import org.jfaster.mango.annotation.Results;
import org.jfaster.mango.annotation.SQL;

/**
 * 客户端上报明细
 */
@DB(table = "t_us_report_record")
@Results({ @Result(column = "id", property = "id"),
		@Result(column = "person_id", property = "personId"),
		@Result(column = "person_name", property = "personName"),
		@Result(column = "person_code", property = "personCode"),
		@Result(column = "dep_id", property = "depId"),
		@Result(column = "dep_name", property = "depName"),
		@Result(column = "dep_code", property = "depCode"),
		@Result(column = "opt_type", property = "optType"),
		@Result(column = "opt_time", property = "optTime"),
		@Result(column = "client_flag", property = "clientFlag"),
		@Result(column = "is_append", property = "isAppend"),
		@Result(column = "is_write", property = "isWrite"),
		@Result(column = "write_time", property = "writeTime") })
public interface ReportRecordDao {
	// These thirteen columns must stay in the same order as the placeholders in both inserts.
	// Adding a column means changing COLUMNS, both value lists and the @Results mapping together.
	String COLUMNS = " id, person_id, person_name, person_code, dep_id, dep_name, dep_code, opt_type, "
			+ "opt_time, client_flag, is_append, is_write, write_time ";

	/**
	 * 新增客户端上报信息
	 * 
	 * @param reportRecord
	 *            客户端上报明细记录
	 */
	@SQL("insert into #table(" + COLUMNS + ") values(:1.id, :1.personId, :1.personName, :1.personCode, "
			+ ":1.depId, :1.depName, :1.depCode, :1.optType, :1.optTime, :1.clientFlag"
			+ ", :1.isAppend, :1.isWrite, :1.writeTime )")
	void insertReportRecord(ReportRecord reportRecord);

	/**
	 * 批量新增客户端上报信息
	 * 
	 * @param reportRecordList
	 *            客户端上报明细记录列表
	 * @return 返回提交刷新数量
	 */
	@SQL("insert into #table(" + COLUMNS + ") values(:1.id, :1.personId, :1.personName, :1.personCode, "
			+ ":1.depId, :1.depName, :1.depCode, :1.optType, :1.optTime, :1.clientFlag"
			+ ", :1.isAppend, :1.isWrite, :1.writeTime )")
	int[] batchInsertReportRecordList(List<ReportRecord> reportRecordList);
}
