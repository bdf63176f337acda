/*
 * Mango DAO for t_user: #table expands to that table, @Results maps columns to User properties,
 * and the query binds :1 and :2 in order to the account and the already hashed password.
 */
package com.ralvalor.collect.system.dao;

import com.ralvalor.collect.system.bean.User;

import org.jfaster.mango.annotation.DB;
import org.jfaster.mango.annotation.Result;
import org.jfaster.mango.annotation.Results;
import org.jfaster.mango.annotation.SQL;

/**
 * 系统用户 Dao
 */
@DB(table = "t_user")
@Results({ @Result(column = "id", property = "id"),
		@Result(column = "name", property = "name"),
		@Result(column = "account", property = "account"),
		@Result(column = "pwd", property = "pwd"),
		@Result(column = "create_time", property = "createTime"),
		@Result(column = "status", property = "status"),
		@Result(column = "type", property = "type") })
public interface UserDao {
	// The leading and trailing spaces let it sit between select and from, giving "select id, ...,
	// type from #table".
	String COLUMNS = " id, name, account, pwd, create_time, status, type ";

	/**
	 * 根据账号和加密后的密码获取用户
	 * 
	 * @param account
	 *            账号
	 * @param pwd
	 *            加密后的密码
	 * @return 用户，不存在时为null
	 */
	@SQL("select" + COLUMNS + "from #table where account = :1 and pwd = :2")
	User queryByAccountAndPwd(String account, String pwd);
}
