/*
 * Exposes two HTTP endpoints under api/report that read JSON request bodies. The batch endpoint
 * passes the incoming list to ReportService and copies the returned ReportResult onto a new
 * ResponseBean. The test endpoint gives a single bean a fresh random id, asks
 * ReportScheduleService to persist it, and wraps the returned WriteEnum in a success response.
 * Both serialize their input and output with fastjson for debug log lines.
 */
package com.ralvalor.collect.report;

import com.alibaba.fastjson.JSON;
import com.ralvalor.collect.httpbean.ResponseBean;
import com.ralvalor.collect.report.bean.ReportBean;
import com.ralvalor.collect.report.bean.ReportResult;
import com.ralvalor.collect.report.enumeration.WriteEnum;
import com.ralvalor.collect.report.service.ReportScheduleService;
import com.ralvalor.collect.report.service.ReportService;

import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/report")
public class ReportController {

    @Autowired
    private ReportService reportService;

    @Autowired
    private ReportScheduleService reportScheduleService;

    private static Logger log = LoggerFactory.getLogger(ReportController.class);

    /**
     * 实时的数据上报
     *
     * @param reportBeanList 待处理的上报的记录
     * @return 上报处理的结果
     */
    @RequestMapping("actualTimeReport")
    public ResponseBean actualTimeReport(@RequestBody List<ReportBean> reportBeanList) {
        log.debug("actualTimeReport(), 本次上报reportBeanList：{}", JSON.toJSONString(reportBeanList));
        ReportResult reportResult = reportService.actualTimeReport(reportBeanList);
        ResponseBean responseBean = new ResponseBean();
        // Spring copies only properties whose names and types match on both beans; any
        // ResponseBean property without a counterpart keeps its default value.
        BeanUtils.copyProperties(reportResult, responseBean);
        log.debug("actualTimeReport(), 返回结果：{}", JSON.toJSONString(responseBean));
        return responseBean;
    }

    /**
     * 测试接口
     *
     * @param reportBean 上传的内容
     * @return 写入的结果
     */

    @RequestMapping("testPersitReportJson")
    public ResponseBean testPersitReportJson(@RequestBody ReportBean reportBean) {
        // A null body returns an error response at once, so nothing is persisted and no id is
        // assigned.
        if (reportBean == null) {
            log.error("reportBean为空");
            return ResponseBean.createError("reportBean为空");
        }
        // Any id sent by the client is overwritten, so every call persists under a new UUID.
        reportBean.setId(UUID.randomUUID().toString());
        log.debug("testPersitReportJson(), reportBean：{}", JSON.toJSONString(reportBean));
        WriteEnum writeEnum = reportScheduleService.persitReportBean(reportBean);
        log.debug("testPersitReportJson(), 返回结果writeEnum：{}", JSON.toJSONString(writeEnum));
        return ResponseBean.createSuccess(writeEnum);
    }
}
