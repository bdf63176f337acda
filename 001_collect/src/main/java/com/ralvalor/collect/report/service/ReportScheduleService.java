/*
 * Declares the scheduled job that drains queued reports, plus the asynchronous and synchronous
 * steps that persist one report and return its write outcome.
 */
package com.ralvalor.collect.report.service;

import com.ralvalor.collect.report.bean.ReportBean;
import com.ralvalor.collect.report.enumeration.WriteEnum;

import org.springframework.scheduling.annotation.Async;

/**
 * @ClassName ReportScheduleService
 * @Description 上报调度服务类
 */
public interface ReportScheduleService {

    void persitRedisReport();

    @Async
    void asyncPersitReportBean(ReportBean reportBean);

    WriteEnum persitReportBean(ReportBean reportBean);

}
