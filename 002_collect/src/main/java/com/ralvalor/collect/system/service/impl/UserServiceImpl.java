/*
 * Login lookup that passes the account and the already hashed password straight to UserDao, so the
 * caller must hash with the salt first or nothing matches.
 */
package com.ralvalor.collect.system.service.impl;

import com.ralvalor.collect.system.bean.User;
import com.ralvalor.collect.system.dao.UserDao;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserServiceImpl {

    @Autowired
    private UserDao userDao;

    /**
     * @param pwd 加密后的密码
     * @return 账号和密码都匹配的用户，没有时为null
     */
    public User queryByAccountAndPwd(String account, String pwd) {
        return userDao.queryByAccountAndPwd(account, pwd);
    }
}
