/*
 * Reads active code-table entries of one type from t_commoncode through Mango, mapping snake_case
 * columns such as order_field onto CommonCode properties. Only rows with status 1 are returned,
 * ordered by order_field.
 */
package com.ralvalor.collect.report.dao;

import com.ralvalor.collect.report.bean.CommonCode;

import java.util.List;

import org.jfaster.mango.annotation.DB;
import org.jfaster.mango.annotation.Result;
import org.jfaster.mango.annotation.Results;
import org.jfaster.mango.annotation.SQL;

/**
 * 通用码表
 */
@DB(table = "t_commoncode")
@Results({ @Result(column = "id", property = "id"),
		@Result(column = "code", property = "code"),
		@Result(column = "name", property = "name"),
		@Result(column = "note", property = "note"),
		@Result(column = "type", property = "type"),
		@Result(column = "order_field", property = "orderField"),
		@Result(column = "status", property = "status") })
public interface CommonCodeDao {
	// The leading and trailing spaces let this list sit between select and from in the SQL without
	// extra spacing.
	String COLUMNS = " id, code, name, note, type, order_field, status ";

	/**
	 * 根据通用码表类型获取通用码表列表
	 * 
	 * @param type
	 *            类型
	 * @return 返回码表列表
	 */
	@SQL("select" + COLUMNS + "from #table where status = 1 and type = :1 " + "order by order_field")
	List<CommonCode> queryCommonCodeListByType(String type);
}
