/*
 * Handles POST /admin/public/login. The password is MD5-hashed with a fixed salt, and the user is
 * looked up by username and that hash. On a match, the user object is stored through the token
 * operator, and the key it generates is returned as the token. No match gives an error response
 * with a fixed message.
 */
package com.ralvalor.collect.login;

import com.ralvalor.collect.Constants;
import com.ralvalor.collect.httpbean.ResponseBean;
import com.ralvalor.collect.login.bean.LoginUser;
import com.ralvalor.collect.system.bean.User;
import com.ralvalor.collect.system.service.impl.UserServiceImpl;
import com.ralvalor.collect.token.TokenFactory;
import com.ralvalor.collect.util.DigestUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * WEB登录
 */
@RestController
@RequestMapping("/admin/public")
public class LoginController {
    @Autowired
    private UserServiceImpl userService;

    @Autowired
    private TokenFactory tokenFactory;

    @RequestMapping(value = "login", method = RequestMethod.POST)
    public ResponseBean login(@RequestBody LoginUser loginUser) {
        User user = userService.queryByAccountAndPwd(loginUser.getUsername(),
                DigestUtil.MD5Digest(loginUser.getPassword(), Constants.MD5_SALT));
        if (user != null) {
            // Account and password are set to null and the numeric fields to zero before the user
            // is stored, so the token store does not hold these values for this session.
            user.setAccount(null);
            user.setCreateTime(0L);
            user.setPwd(null);
            user.setStatus(0);
            user.setType(0);
            String token = tokenFactory.getOperator().add(user);
            return ResponseBean.createSuccess(token);
        } else {
            return ResponseBean.createError("用户名或密码错误");
        }
    }
}
