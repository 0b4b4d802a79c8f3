/*
 * Stores the target rows of an order. Workflow tasks add, edit or delete them by unwrapping the
 * task data, and xUpdate inserts or updates them outside the workflow. Report numbers are handed
 * out by the business number service.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.dto.TakeNumberDTO;
import com.pritefen.dto.TaskRecordDTO;
import com.pritefen.entity.MajorTarget;
import com.pritefen.mapper.MajorTargetMapper;
import com.pritefen.service.IBusinessNumberService;
import com.pritefen.service.IMajorTargetService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 标的服务实现
 */
@Service
public class MajorTargetServiceImpl extends ServiceImpl<MajorTargetMapper, MajorTarget> implements IMajorTargetService {

    @Autowired
    private IBusinessNumberService businessNumberService;

    @Override
    public List<MajorTarget> getListByMajorId(Long majorId, String reportNo) {
        // Targets of one order and report number, oldest id first.
        return lambdaQuery().eq(MajorTarget::getMajorId, majorId).eq(MajorTarget::getReportNo, reportNo)
                .orderByAsc(MajorTarget::getId).list();
    }

    @Override
    public Boolean add(TaskRecordDTO<MajorTarget> taskRecordDTO) {
        // The three task methods only unwrap the task data; the last one's data is the row id.
        return save(taskRecordDTO.getTaskData());
    }

    @Override
    public Boolean update(TaskRecordDTO<MajorTarget> taskRecordDTO) {
        return updateById(taskRecordDTO.getTaskData());
    }

    @Override
    public Boolean delete(TaskRecordDTO<Long> taskRecordDTO) {
        return removeById(taskRecordDTO.getTaskData());
    }

    @Override
    public Boolean xUpdate(MajorTarget majorTarget) {
        // saveOrUpdate inserts when the id is null and otherwise updates the existing row.
        return saveOrUpdate(majorTarget);
    }

    @Override
    public String takeNumber(TakeNumberDTO takeNumberDTO) {
        // Draws the next number of the requested type from the number service.
        return businessNumberService.takeNumber(takeNumberDTO.getNumberType());
    }
}
