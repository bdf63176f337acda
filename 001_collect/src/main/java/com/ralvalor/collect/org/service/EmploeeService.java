/*
 * Looks up an Emploee by emplid and password, and lists Emploee records page by page.
 */
package com.ralvalor.collect.org.service;

import com.ralvalor.collect.org.bean.Emploee;
import com.ralvalor.collect.page.Pagination;

public interface EmploeeService {

    Emploee queryEmploeeByEmplidAndPwd(String emplid, String pwd);

    Pagination list(int pageNo, int pageSize);
}
