package com.ralvalor.collect.report.service;

import com.ralvalor.collect.report.bean.ReportBean;
import com.ralvalor.collect.report.bean.ReportResult;

import java.util.List;

/**
 * @ClassName ReportService
 * @Description 上报接口
 */
public interface ReportService {

    /**
     * Redis list used as a queue. Reports are pushed on the right and popped from the left, so
     * they are taken in arrival order.
     */
    String REPORT_RECORD_KEY = "collect:report:recordList";

    /**
     * 实时上报
     *
     * @param reportBeanList
     */
    ReportResult actualTimeReport(List<ReportBean> reportBeanList);

    /**
     * 根据时间判断是当天的记录还是过往的记录
     *
     * @param time
     * @param todayTime
     */
    boolean isToday(Long time, Long todayTime);

}
