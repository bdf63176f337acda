/*
 * Drains report JSON queued in a Redis list and persists each report. Every ten seconds the
 * scheduled job pops up to a configured batch of entries from the head of the list. It passes each
 * entry to the async method through the self proxy, and that method calls the transactional
 * persist method through the same proxy. Persisting looks up the person and department and writes
 * a log row whose isWrite field holds the outcome. Only when every check passes does it also
 * insert a real-time statistics row.
 */
package com.ralvalor.collect.report.service.impl;

import com.alibaba.fastjson.JSON;
import com.ralvalor.collect.report.bean.DepPeron;
import com.ralvalor.collect.report.bean.Department;
import com.ralvalor.collect.report.bean.PersonActualTime;
import com.ralvalor.collect.report.bean.ReportBean;
import com.ralvalor.collect.report.bean.ReportRecord;
import com.ralvalor.collect.report.dao.DepPersonDao;
import com.ralvalor.collect.report.dao.DepartmentDao;
import com.ralvalor.collect.report.dao.PersonActualTimeDao;
import com.ralvalor.collect.report.dao.ReportRecordDao;
import com.ralvalor.collect.report.enumeration.WriteEnum;
import com.ralvalor.collect.report.service.ReportScheduleService;
import com.ralvalor.collect.report.service.ReportService;
import com.ralvalor.collect.util.ConfigUtil;

import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.data.redis.core.ListOperations;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class ReportScheduleServiceImpl implements ReportScheduleService {

    @Autowired
    private RedisTemplate redisTemplate;

    @Autowired
    private DepPersonDao depPersonDao;

    @Autowired
    private ReportRecordDao reportRecordDao;

    @Autowired
    private DepartmentDao departmentDao;

    @Autowired
    private PersonActualTimeDao personActualTimeDao;

    /**
     * This bean's own Spring proxy, so that @Async and @Transactional apply to calls made from here.
     */
    @Lazy
    @Autowired
    private ReportScheduleService reportScheduleService;

    private static Logger log = LoggerFactory.getLogger(ReportScheduleServiceImpl.class);

    @Override
    @Scheduled(cron = "0/10 * * * * ?")
    public void persitRedisReport() {
        log.debug("persitRedisReport()调度开始");

        ListOperations<String, String> listOperations = redisTemplate.opsForList();
        // The size is read once per run, so entries pushed after this point wait for the next run.
        long recordSize = listOperations.size(ReportService.REPORT_RECORD_KEY);
        if (recordSize == 0) {
            log.debug("没有需要持久化的上报记录");
            return;
        }
        log.debug("需要持久化上报记录条数为:{}", recordSize);

        // The config value must be a numeric string; a missing or non-numeric value makes
        // parseLong throw before anything is popped.
        long persitBatchSize = Long.parseLong((String) ConfigUtil.getValue("report.persitBatchSize"));
        log.debug("从配置文件中获取到的每次处理条数batchSize：{}", persitBatchSize);

        // Caps the batch at the size read above; for example, a batch of 500 with 120 entries
        // queued pops 120.
        if (persitBatchSize > recordSize) {
            persitBatchSize = recordSize;
        }
        log.debug("本次实际将要持久化条数为:{}", persitBatchSize);
        for (int i = 0; i < persitBatchSize; i++) {
            // Pops from the head while ReportServiceImpl pushes to the tail, so entries are taken
            // in arrival order. Each entry leaves the list before it is persisted, and a later
            // failure does not put it back.
            String reportJson = listOperations.leftPop(ReportService.REPORT_RECORD_KEY);
            ReportBean reportBean = JSON.parseObject(reportJson, ReportBean.class);
            // Calling through the proxy makes the call return at once and persist the report on
            // another thread; a direct call on this would run synchronously in the scheduler
            // thread.
            reportScheduleService.asyncPersitReportBean(reportBean);
        }
    }

    @Override
    @Async
    public void asyncPersitReportBean(ReportBean reportBean) {
        // Calls through the proxy again so that @Transactional applies; the returned outcome is
        // discarded here.
        reportScheduleService.persitReportBean(reportBean);
    }

    @Transactional
    @Override
    public WriteEnum persitReportBean(ReportBean reportBean) {
        // Reports queued by ReportServiceImpl already carry an id; a missing id is logged and
        // replaced with a fresh UUID instead of being rejected.
        if (StringUtils.isEmpty(reportBean.getId())) {
            log.error("未初始化上报记录id, reportBean:{}", JSON.toJSONString(reportBean));
            reportBean.setId(UUID.randomUUID().toString());
        }

        // writeTime records when the report was persisted, not the report's own optTime.
        long time = System.currentTimeMillis();
        ReportRecord reportRecord = new ReportRecord();
        BeanUtils.copyProperties(reportBean, reportRecord);
        reportRecord.setWriteTime(time);

        List<DepPeron> depPeronList = depPersonDao.queryDepPersonListById(reportBean.getPersonId());
        // An unknown personId still produces a log row, marked personNotExist, and no statistics
        // row.
        if (CollectionUtils.isEmpty(depPeronList)) {
            log.error("{}, reportJson:{}", WriteEnum.personNotExist.getNote(), JSON.toJSONString(reportBean));
            reportRecord.setIsWrite(WriteEnum.personNotExist.getValue());
            reportRecordDao.insertReportRecord(reportRecord);
            return WriteEnum.personNotExist;

        }
        // When the lookup returns several rows, the first row supplies every person and department
        // field.
        reportRecord.setPersonName(depPeronList.get(0).getPersonName());
        reportRecord.setPersonCode(depPeronList.get(0).getPersonCode());
        reportRecord.setDepId(depPeronList.get(0).getDepId());
        reportRecord.setDepName(depPeronList.get(0).getDepName());
        reportRecord.setDepCode(depPeronList.get(0).getDepCode());
        log.debug("获取完人员部门基本信息");

        WriteEnum writeEnum = checkPersonBasicInfo(reportBean, depPeronList);
        // Any result other than haveWritten stops processing: the log row is stored with that
        // outcome, and the outcome is returned.
        if (!WriteEnum.haveWritten.getValue().equals(writeEnum.getValue())) {
            reportRecord.setIsWrite(writeEnum.getValue());
            reportRecordDao.insertReportRecord(reportRecord);
            return writeEnum;
        }
        log.debug("人员基本信息校验通过");

        writeEnum = checkDepHidden(reportBean, depPeronList.get(0).getDepId());
        if (!WriteEnum.haveWritten.getValue().equals(writeEnum.getValue())) {
            reportRecord.setIsWrite(writeEnum.getValue());
            reportRecordDao.insertReportRecord(reportRecord);
            return writeEnum;
        }
        log.debug("级联父级部门校验通过");

        // Here writeEnum is haveWritten, so the stored row marks a successful write.
        reportRecord.setIsWrite(writeEnum.getValue());
        reportRecordDao.insertReportRecord(reportRecord);
        log.debug("插入完日志表");

        PersonActualTime personActualTime = new PersonActualTime();
        // The statistics row is copied from the filled log row, so it carries the looked-up person
        // and department fields and the write time.
        BeanUtils.copyProperties(reportRecord, personActualTime);
        personActualTimeDao.insertPersonActualTime(personActualTime);
        log.debug("插入完实时统计表");

        return writeEnum;
    }

    /**
     * Runs the checks in order and returns the first failure: display state "2" gives
     * personHidden, flag "1" gives personDelete, and a null device id gives cardLack; otherwise it
     * returns haveWritten. A person who is both hidden and deleted is reported as personHidden.
     */
    private WriteEnum checkPersonBasicInfo(ReportBean reportBean, List<DepPeron> depPeronList) {
        if (CollectionUtils.isEmpty(depPeronList)) {
            log.error("{}, reportJson:{}", WriteEnum.personNotExist.getNote(), JSON.toJSONString(reportBean));
            return WriteEnum.personNotExist;

        }
        if (depPeronList.size() > 1) {
            log.error("获取到两条人员基本，取第一条, reportJson:{}", JSON.toJSONString(reportBean));
        }

        if ("2".equals(depPeronList.get(0).getPersonDisplayState())) {
            log.error("{}, reportJson:{}", WriteEnum.personHidden.getNote(), JSON.toJSONString(reportBean));
            return WriteEnum.personHidden;
        }
        if ("1".equals(depPeronList.get(0).getPersonFlag())) {
            log.error("{}, reportJson:{}", WriteEnum.personDelete.getNote(), JSON.toJSONString(reportBean));
            return WriteEnum.personDelete;
        }
        if (depPeronList.get(0).getDeviceId() == null) {
            log.error("{}, reportJson:{}", WriteEnum.cardLack.getNote(), JSON.toJSONString(reportBean));
            return WriteEnum.cardLack;
        }
        return WriteEnum.haveWritten;
    }

    /**
     * An empty depId or an empty parent list gives unknowError. Otherwise any department in the
     * list with display state "2" gives depHidden, so one hidden department blocks the write.
     */
    private WriteEnum checkDepHidden(ReportBean reportBean, String depId) {
        if (StringUtils.isEmpty(depId)) {
            log.error("未知异常。部门id为空，reportBean:{}", JSON.toJSONString(reportBean));
            return WriteEnum.unknowError;
        }

        List<Department> parentDepList = departmentDao.queryParentDepartmentsById(depId);
        if (CollectionUtils.isEmpty(parentDepList)) {
            log.error("未知异常。级联父部门列表为空。depId:{}, reportBean:{}", depId, JSON.toJSONString(reportBean));
            return WriteEnum.unknowError;
        }

        for (Department department : parentDepList) {
            if ("2".equals(department.getDepDisplayState())) {
                log.error("{}, reportJson:{}", WriteEnum.depHidden.getNote() + ", hiddenDepId : " + department.getDepId(), JSON.toJSONString(reportBean));
                return WriteEnum.depHidden;
            }
        }
        return WriteEnum.haveWritten;
    }

}
