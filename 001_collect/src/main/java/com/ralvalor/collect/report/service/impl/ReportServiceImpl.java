/*
 * Validates a batch of client reports and queues them in Redis for the scheduled persister.
 * Validation stops at the first bad report and returns that error, so a batch is queued whole or
 * not at all. Valid reports get a fresh UUID id, are serialized to JSON and pushed to the tail of
 * the shared list in one call. Client flags are checked against a static cache of "report" common
 * codes, which is loaded lazily and reloaded when a flag misses.
 */
package com.ralvalor.collect.report.service.impl;

import com.alibaba.fastjson.JSON;
import com.ralvalor.collect.report.bean.CommonCode;
import com.ralvalor.collect.report.bean.ReportBean;
import com.ralvalor.collect.report.bean.ReportResult;
import com.ralvalor.collect.report.dao.CommonCodeDao;
import com.ralvalor.collect.report.enumeration.AppendEnum;
import com.ralvalor.collect.report.enumeration.OptTypeEnum;
import com.ralvalor.collect.report.service.ReportService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.ListOperations;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class ReportServiceImpl implements ReportService {

    /**
     * Static, so every instance and thread shares it; it stays null until the first load and is
     * replaced wholesale on each reload.
     */
    private static List<CommonCode> commonCodeList;

    @Autowired
    private CommonCodeDao commonCodeDao;

    @Autowired
    private RedisTemplate redisTemplate;

    private static Logger log = LoggerFactory.getLogger(ReportService.class);

    @Override
    public ReportResult actualTimeReport(List<ReportBean> reportBeanList) {
        if (commonCodeList == null) {
            initCommonCodeList();
        }

        ReportResult reportResult = checkReportBeanList(reportBeanList);
        // Flag 1 means success; an error result is returned unchanged and nothing is queued.
        if (reportResult.getFlag() != 1) {
            return reportResult;
        }
        log.debug("上报数据基本校验通过");

        List<String> reportJsonList = new ArrayList<String>();
        for (ReportBean reportBean : reportBeanList) {
            // Overwrites any id the client supplied, so each queued entry gets a new id.
            reportBean.setId(UUID.randomUUID().toString());
            reportJsonList.add(JSON.toJSONString(reportBean));
        }

        ListOperations<String, String> listOperations = redisTemplate.opsForList();
        // A single rightPushAll appends the whole batch in list order.
        listOperations.rightPushAll(REPORT_RECORD_KEY, reportJsonList);
        log.debug("已将{}条上报记录放入redis", reportJsonList.size());
        return ReportResult.createSuccess();
    }

    private void initCommonCodeList() {
        commonCodeList = commonCodeDao.queryCommonCodeListByType("report");
        // A null result becomes an empty list, which inCommonCodeList treats as holding no valid
        // codes, so the next lookup reloads again.
        if (commonCodeList == null) {
            commonCodeList = new ArrayList<>();
        }
        log.debug("从系统加载commonCodeList， commonCodeList：{}", JSON.toJSONString(commonCodeList));
    }

    private ReportResult checkReportBeanList(List<ReportBean> reportBeanList) {
        if (CollectionUtils.isEmpty(reportBeanList)) {
            log.error("上报参数为空");
            return ReportResult.createError("上报参数为空");
        }

        // One reference time serves the whole batch, so every report is compared against the same
        // day.
        Long todayTime = System.currentTimeMillis();
        for (ReportBean reportBean : reportBeanList) {
            if (OptTypeEnum.getOptTypeEnumByValue(reportBean.getOptType()) == null) {
                log.error("无效的操作类型，reportBean ： {}", JSON.toJSONString(reportBean));
                return ReportResult.createError(3, "无效的操作类型");
            }
            // A miss reloads the cache from the database once before rejecting, so codes added
            // after the cache was loaded are accepted.
            if (!inCommonCodeList(reportBean.getClientFlag())) {
                log.debug("客户端第一次校验失败，从数据库重新加载commmonCodeList, reportBean ： {}", JSON.toJSONString(reportBean));
                initCommonCodeList();
                if (!inCommonCodeList(reportBean.getClientFlag())) {
                    log.error("无效的客户端类型, reportBean ： {}", JSON.toJSONString(reportBean));
                    return ReportResult.createError(2, "无效的客户端类型");
                }
            }

            if (AppendEnum.getAppendEnumByValue(reportBean.getIsAppend()) == null) {
                log.error("无效的添加类型，reportBean ： {}", JSON.toJSONString(reportBean));
                return ReportResult.createError(4, "无效的添加类型");
            }
            if (!isToday(reportBean.getOptTime(), todayTime)) {
                log.error("无效的上报时间，todayTime : {}, reportBean ： {}", todayTime, JSON.toJSONString(reportBean));
                return ReportResult.createError(5, "无效的上报时间");
            }
        }

        return ReportResult.createSuccess();
    }

    private boolean inCommonCodeList(String code) {
        if (CollectionUtils.isEmpty(commonCodeList) || StringUtils.isEmpty(code)) {
            return false;
        }
        for (CommonCode commonCode : commonCodeList) {
            if (code.equals(commonCode.getCode())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isToday(Long time, Long todayTime) {
        if (time == null || todayTime == null) {
            return false;
        }
        // Compares calendar days in the JVM default time zone: 23:59 and 00:01 the next day count
        // as different days. A null time on either side gives false, which the caller reports as
        // error 5. A new formatter is made per call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
        String date1 = dayFormat.format(new Date(time));
        String date2 = dayFormat.format(new Date(todayTime));
        return date2.equals(date1);
    }

}
