/*
 * Service contract for app client records: upgrade lookup by ID, paged listing, deletion and
 * saving.
 */
package com.ralvalor.collect.app.service;

import com.ralvalor.collect.app.bean.AppClient;
import com.ralvalor.collect.page.Pagination;

public interface AppClientService {

	/**
	 * 根据版本号+软件信息ID 查询版本是否是最新的版本
	 */
	public AppClient queryUpgrade(Integer id);

	public Pagination list(int pageNo, int pageSize);

	public boolean delete(int id);

	public void save(AppClient client);

}
