package com.pritefen.service;

import com.pritefen.dto.TakeNumberDTO;
import com.pritefen.dto.TaskRecordDTO;
import com.pritefen.entity.MajorTarget;

import java.util.List;

/**
 * 标的服务
 */
public interface IMajorTargetService extends IBaseService<MajorTarget> {

    /**
     * 订单某报告号下的标的
     */
    List<MajorTarget> getListByMajorId(Long majorId, String reportNo);

    /**
     * 新增任务所带的标的
     */
    Boolean add(TaskRecordDTO<MajorTarget> taskRecordDTO);

    /**
     * 更新任务所带的标的
     */
    Boolean update(TaskRecordDTO<MajorTarget> taskRecordDTO);

    /**
     * 删除任务所带 id 的标的
     */
    Boolean delete(TaskRecordDTO<Long> taskRecordDTO);

    /**
     * 保存标的：有 id 则更新，否则新增
     */
    Boolean xUpdate(MajorTarget majorTarget);

    /**
     * 取报告号
     */
    String takeNumber(TakeNumberDTO takeNumberDTO);
}
