/*
 * Drives the report endpoints end to end against the database and Redis. It seeds departments,
 * persons and devices with JdbcTemplate, posts reports as fastjson text, and reads the Redis list
 * under ReportService.REPORT_RECORD_KEY or polls tables. Each test tags its rows and reports with
 * its own run prefix, because the queue and the tables are shared with other tests and earlier
 * runs. Tests that read the queue wait for a safe moment in the job's cycle, and tests that need
 * the job's work poll until a deadline.
 */
package com.ralvalor.collect.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.ralvalor.collect.report.bean.ReportBean;
import com.ralvalor.collect.report.enumeration.WriteEnum;
import com.ralvalor.collect.report.service.ReportService;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Upload into the Redis queue, the 10 s job that drains it, and the single-report persist.
 * The job runs on its own schedule while these tests run.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ReportControllerTest {

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms; subtracting it gives an optTime on the previous day.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private RedisTemplate redisTemplate;

    /**
     * JUnit Jupiter creates a new instance for each test method by default, so each test gets its
     * own 8-character prefix.
     */
    private final String run = UUID.randomUUID().toString().substring(0, 8);

    @Test
    void validListIsQueuedWithFreshIds() throws Exception {
        String personId = run + "-queued";
        // Uploading inside the safe window keeps the job from draining both reports before queued
        // reads them.
        awayFromScheduledJob();
        upload(report(personId, "1", "APP", "0"), report(personId, "5", "SERVER", "1"))
                .andExpect(jsonPath("$.flag").value(1))
                .andExpect(jsonPath("$.message").value("上报成功"));
        List<ReportBean> queued = queued(personId);
        assertEquals(2, queued.size());
        // report sets no id, so two distinct ids show that the service assigns a fresh id to each
        // report.
        assertNotEquals(queued.get(0).getId(), queued.get(1).getId());
        // The second upload is still second, so the list keeps upload order.
        assertEquals("5", queued.get(1).getOptType());
    }

    @Test
    void firstInvalidReportDecidesAndNothingIsQueued() throws Exception {
        String personId = run + "-rejected";
        ReportBean yesterday = report(personId, "1", "APP", "0");
        yesterday.setOptTime(System.currentTimeMillis() - DAY);
        awayFromScheduledJob();
        // The first report is valid and the second has operation type 9, yet the whole list is
        // refused with flag 3.
        rejected(3, "无效的操作类型", report(personId, "1", "APP", "0"), report(personId, "9", "APP", "0"));
        rejected(2, "无效的客户端类型", report(personId, "1", "NOPE", "0"));
        rejected(4, "无效的添加类型", report(personId, "1", "APP", "2"));
        rejected(5, "无效的上报时间", yesterday);
        // Posting no reports sends "[]"; an empty list gets flag 2, the same flag as a bad client
        // type, so only the message tells them apart.
        rejected(2, "上报参数为空");
        // Nothing from any refused upload reached the queue, not even the valid first report.
        assertEquals(0, queued(personId).size());

        // a client code added while the service runs is taken after one reload
        jdbcTemplate.update("insert into t_commoncode (id, code, name, type, order_field, status) values (?, ?, ?, 'report', 9, 1)",
                run, "NEW-" + run, "NEW");
        // The code carries the run prefix, so no row from an earlier run can make this pass.
        upload(report(personId, "1", "NEW-" + run, "0")).andExpect(jsonPath("$.flag").value(1));
    }

    @Test
    void scheduledJobStoresQueuedReports() throws Exception {
        // Person flag "0", display state "1" and a device with flag 1 and state 3 match the good
        // person in the single-report test, whose outcome is haveWritten.
        department(run + "-d", null, "1");
        person(run + "-p", run + "-d", "0", "1");
        device(run + "-p", 1, 3);
        upload(report(run + "-p", "1", "APP", "0"), report(run + "-p", "2", "USBKEY", "1"))
                .andExpect(jsonPath("$.flag").value(1));

        // 25 s covers at least two starts of the 10-second job.
        long deadline = System.currentTimeMillis() + 25000;
        while (count("t_us_person_actual_time", run + "-p") < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(500);
        }
        assertEquals(2, count("t_us_person_actual_time", run + "-p"));
        List<Map<String, Object>> records = jdbcTemplate.queryForList(
                "select is_write, person_name, dep_name from t_us_report_record where person_id = ?", run + "-p");
        assertEquals(2, records.size());
        for (Map<String, Object> record : records) {
            // JdbcTemplate's row maps ignore case, so the upper-case key finds the is_write
            // column.
            assertEquals(WriteEnum.haveWritten.getValue(), record.get("IS_WRITE"));
            // The report carries no names, only the person id, so the names were filled in from
            // the seeded rows.
            assertEquals("name " + run + "-p", record.get("PERSON_NAME"));
            assertEquals("name " + run + "-d", record.get("DEP_NAME"));
        }

        // when the statistics insert fails, the record insert is rolled back with it
        jdbcTemplate.execute("alter table t_us_person_actual_time rename to t_us_person_actual_time_off");
        try {
            // This third report reaches the job while the statistics table is missing.
            upload(report(run + "-p", "3", "APP", "0")).andExpect(jsonPath("$.flag").value(1));
            deadline = System.currentTimeMillis() + 25000;
            while (!queued(run + "-p").isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(500);
            }
            // Leaves extra time for the job to finish the failing write after it has taken the
            // report.
            Thread.sleep(2000);
        } finally {
            // Restored in finally, so later tests find the table even if a wait or an upload
            // fails.
            jdbcTemplate.execute("alter table t_us_person_actual_time_off rename to t_us_person_actual_time");
        }
        assertEquals(2, count("t_us_report_record", run + "-p"));
    }

    @Test
    void singleReportIsStoredWithItsWriteOutcome() throws Exception {
        // two chains of three departments; the top of the second one is hidden
        department(run + "-top", null, "1");
        department(run + "-mid", run + "-top", "1");
        department(run + "-leaf", run + "-mid", "1");
        department(run + "-hiddenTop", null, "2");
        department(run + "-hiddenMid", run + "-hiddenTop", "1");
        department(run + "-hiddenLeaf", run + "-hiddenMid", "1");
        // This person has two valid devices; the single statistics row asserted below shows one
        // row per report, not one per device.
        person(run + "-good", run + "-leaf", "0", "1");
        device(run + "-good", 1, 3);
        device(run + "-good", 1, 3);
        // Display state "2" gives personHidden.
        person(run + "-hidden", run + "-leaf", "0", "2");
        device(run + "-hidden", 1, 3);
        // Flag "1" gives personDelete, even though the display state is "1".
        person(run + "-deleted", run + "-leaf", "1", "1");
        device(run + "-deleted", 1, 3);
        // Neither device has both flag 1 and state 3, which is enough for cardLack.
        person(run + "-noCard", run + "-leaf", "0", "1");
        device(run + "-noCard", 1, 2);
        device(run + "-noCard", 0, 3);
        // The person's own department is shown and only the department two levels up is hidden, so
        // the check follows the parent chain.
        person(run + "-inHidden", run + "-hiddenLeaf", "0", "1");
        device(run + "-inHidden", 1, 3);

        persisted(run + "-missing", WriteEnum.personNotExist);
        persisted(run + "-hidden", WriteEnum.personHidden);
        persisted(run + "-deleted", WriteEnum.personDelete);
        persisted(run + "-noCard", WriteEnum.cardLack);
        persisted(run + "-inHidden", WriteEnum.depHidden);
        persisted(run + "-good", WriteEnum.haveWritten);

        assertEquals(1, count("t_us_person_actual_time", run + "-good"));
        // depHidden still leaves a record, which persisted checks, but no statistics row.
        assertEquals(0, count("t_us_person_actual_time", run + "-inHidden"));
        // dep_name is the person's own leaf department, not the top of its chain.
        assertEquals("name " + run + "-leaf", jdbcTemplate.queryForObject(
                "select dep_name from t_us_report_record where person_id = ?", String.class, run + "-good"));
    }

    /**
     * Sends one report, not a list, and gets the outcome in the same call: data holds the enum
     * name and is_write holds the code. queryForObject needs exactly one record, so each person id
     * is persisted only once.
     */
    private void persisted(String personId, WriteEnum expected) throws Exception {
        mockMvc.perform(post("/api/report/testPersitReportJson").contentType(MediaType.APPLICATION_JSON)
                        .content(JSON.toJSONString(report(personId, "1", "APP", "0"))))
                .andExpect(jsonPath("$.flag").value(1))
                .andExpect(jsonPath("$.data").value(expected.name()));
        assertEquals(expected.getValue(), jdbcTemplate.queryForObject(
                "select is_write from t_us_report_record where person_id = ?", String.class, personId));
    }

    private void rejected(int flag, String message, ReportBean... reports) throws Exception {
        upload(reports).andExpect(jsonPath("$.flag").value(flag)).andExpect(jsonPath("$.message").value(message));
    }

    private ResultActions upload(ReportBean... reports) throws Exception {
        return mockMvc.perform(post("/api/report/actualTimeReport").contentType(MediaType.APPLICATION_JSON)
                .content(JSON.toJSONString(Arrays.asList(reports))));
    }

    /**
     * Sets no id, and sets optTime to now so the report passes the time check.
     */
    private static ReportBean report(String personId, String optType, String clientFlag, String isAppend) {
        ReportBean reportBean = new ReportBean();
        reportBean.setPersonId(personId);
        reportBean.setOptType(optType);
        reportBean.setClientFlag(clientFlag);
        reportBean.setIsAppend(isAppend);
        reportBean.setOptTime(System.currentTimeMillis());
        return reportBean;
    }

    private List<ReportBean> queued(String personId) {
        // Reads the whole list, from 0 to -1, without removing anything; the entries are JSON
        // strings.
        List<Object> queued = redisTemplate.opsForList().range(ReportService.REPORT_RECORD_KEY, 0, -1);
        // range may return null, which is treated as an empty queue; filtering by person id skips
        // the reports of other tests.
        return (queued == null ? Collections.emptyList() : queued).stream()
                .map(json -> JSON.parseObject((String) json, ReportBean.class))
                .filter(reportBean -> personId.equals(reportBean.getPersonId()))
                .collect(Collectors.toList());
    }

    /**
     * Waits until the job, which starts every tenth second, is not about to take the queue.
     */
    private static void awayFromScheduledJob() throws InterruptedException {
        // Waits while the position in the 10-second cycle is under 1 s or over 6 s. For example,
        // at 9,500 ms into a cycle it sleeps, and at 3,200 ms it goes on. The job must start on
        // multiples of 10 s for this to hold.
        while (System.currentTimeMillis() % 10000 < 1000 || System.currentTimeMillis() % 10000 > 6000) {
            Thread.sleep(100);
        }
    }

    private void department(String id, String parentId, String displayState) {
        // The department flag is always '0'; name and code are built from the id, as 'name <id>'
        // and 'code <id>', which the assertions compare against.
        jdbcTemplate.update("insert into t_department (id, name, code, flag, parent_id, display_state) values (?, ?, ?, '0', ?, ?)",
                id, "name " + id, "code " + id, parentId, displayState);
    }

    private void person(String id, String depId, String flag, String displayState) {
        jdbcTemplate.update("insert into t_person (id, name, code, flag, display_state, dep_id) values (?, ?, ?, ?, ?, ?)",
                id, "name " + id, "code " + id, flag, displayState, depId);
    }

    private void device(String personId, int flag, int state) {
        jdbcTemplate.update("insert into t_device (id, person_id, flag, state) values (?, ?, ?, ?)",
                UUID.randomUUID().toString(), personId, flag, state);
    }

    private int count(String table, String personId) {
        // The table name is concatenated into the SQL; only the fixed names used above are passed.
        return jdbcTemplate.queryForObject("select count(*) from " + table + " where person_id = ?", Integer.class, personId);
    }
}
