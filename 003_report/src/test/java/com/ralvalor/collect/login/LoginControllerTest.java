/*
 * Logs in against the running application. It inserts a user whose stored password is the salted
 * digest of a known plain password, and posts the plain one. It then reads the stored user back
 * through the token store and checks that a wrong password is refused.
 */
package com.ralvalor.collect.login;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.ralvalor.collect.Constants;
import com.ralvalor.collect.system.bean.User;
import com.ralvalor.collect.token.TokenFactory;
import com.ralvalor.collect.util.DigestUtil;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

@SpringBootTest
@AutoConfigureMockMvc
class LoginControllerTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private TokenFactory tokenFactory;

    @Test
    void goodPasswordGetsTokenOfTheUserAndWrongOneIsRefused() throws Exception {
        String id = UUID.randomUUID().toString();
        // The first 8 UUID characters keep the account unique across runs that share one database.
        String account = "user-" + id.substring(0, 8);
        // Stores the digest, not the text, because login hashes the posted password with the same
        // salt before comparing.
        jdbcTemplate.update("insert into t_user (id, name, account, pwd, create_time, status, type) values (?, ?, ?, ?, ?, ?, ?)",
                id, "张三", account, DigestUtil.MD5Digest("secret", Constants.MD5_SALT), 1L, 1, 1);

        String body = mockMvc.perform(login(account, "secret"))
                .andExpect(jsonPath("$.flag").value(1))
                .andReturn().getResponse().getContentAsString();
        // $.data is the token key; the operator maps it back to the User that the login stored.
        User user = (User) tokenFactory.getOperator().get(JsonPath.read(body, "$.data"));
        assertEquals(id, user.getId());
        // The stored user has its password and account removed.
        assertNull(user.getPwd());
        assertNull(user.getAccount());

        mockMvc.perform(login(account, "wrong"))
                .andExpect(jsonPath("$.flag").value(2))
                .andExpect(jsonPath("$.message").value("用户名或密码错误"));
    }

    private static RequestBuilder login(String username, String password) {
        // The body is built by concatenation, so test values must not contain quotes or
        // backslashes.
        return post("/admin/public/login").contentType(MediaType.APPLICATION_JSON)
                .content("{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}");
    }
}
