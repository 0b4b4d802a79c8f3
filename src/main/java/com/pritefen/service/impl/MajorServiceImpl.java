/*
 * Manages orders: creating one records the logged-in user as creator and starts the order flow.
 * Workflow tasks then write the assigned technicist or the price feedback onto an id-only stub.
 * Pages reuse one filter, and staticsInformation derives the dashboard counts from the workflow's
 * pending nodes.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.dto.MajorStaticsDTO;
import com.pritefen.dto.PriceFeedbackDTO;
import com.pritefen.dto.TaskRecordDTO;
import com.pritefen.dto.WorkNodeCommit;
import com.pritefen.entity.Major;
import com.pritefen.enums.NodeStateEnum;
import com.pritefen.mapper.MajorMapper;
import com.pritefen.service.IMajorService;
import com.pritefen.service.workflow.IWorkFlowService;
import com.pritefen.utils.LoginContext;
import com.pritefen.vo.MajorVO;

import java.time.LocalDate;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 订单服务实现
 */
@Service
public class MajorServiceImpl extends ServiceImpl<MajorMapper, Major> implements IMajorService {

    /**
     * 订单流程的编码
     */
    public static final String FLOW_CODE = "MAJOR";

    /**
     * Starts the order flow for a newly saved order.
     */
    @Autowired
    private IWorkFlowService workFlowService;

    @Override
    public Page<MajorVO> selectPage(Page page, MajorVO major, String keyword) {
        // Limits the page to orders the current user created or is the technicist on.
        Long userId = LoginContext.getUserId();
        return baseMapper.selectVOPage(page, filter(major, keyword)
                .and(w -> w.eq("m.user_id", userId).or().eq("m.technicist_id", userId)));
    }

    @Override
    public Page<MajorVO> xPage(Page page, MajorVO major, String keyword) {
        // Same filter as selectPage, without the current-user restriction.
        return baseMapper.selectVOPage(page, filter(major, keyword));
    }

    @Override
    public MajorVO detail(Long id) {
        // First match of the id among non-deleted orders, or null when there is none.
        List<MajorVO> list = baseMapper.selectVOList(Wrappers.<MajorVO>query().eq("m.id", id).eq("m.deleted", false));
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public WorkNodeCommit add(Major major) {
        // The order must be saved first so that start receives its generated id; the flow's commit
        // result is returned to the caller.
        major.setUserId(LoginContext.getUserId());
        save(major);
        return workFlowService.start(FLOW_CODE, major.getId());
    }

    @Override
    public Boolean allocation(TaskRecordDTO<MajorVO> taskRecordDTO) {
        // Stub with only id and technicist, so the assignment is the one change written.
        Major major = new Major();
        major.setId(taskRecordDTO.getTaskData().getId());
        major.setTechnicistId(taskRecordDTO.getTaskData().getTechnicistId());
        return updateById(major);
    }

    @Override
    public Boolean priceFeedback(TaskRecordDTO<PriceFeedbackDTO> taskRecordDTO) {
        // Price and remark come from the feedback, which names the order by majorId.
        PriceFeedbackDTO feedback = taskRecordDTO.getTaskData();
        Major major = new Major();
        major.setId(feedback.getMajorId());
        major.setPrice(feedback.getPrice());
        major.setPriceRemark(feedback.getRemark());
        return updateById(major);
    }

    @Override
    public MajorStaticsDTO staticsInformation() {
        MajorStaticsDTO ret = new MajorStaticsDTO();
        // An order counts as in progress while its flow has a pending node instance of this flow
        // code. Finished is all minus in progress, and the month count starts at day one of the
        // current month.
        ret.setAllCount(count());
        // in progress: the major's flow has a pending node
        ret.setProgressCount(count(Wrappers.<Major>query().apply("id IN (SELECT business_id FROM work_flow_node_instance "
                + "WHERE deleted = 0 AND business_type = {0} AND state = {1})", FLOW_CODE, NodeStateEnum.PENDING.name())));
        ret.setFinishCount(ret.getAllCount() - ret.getProgressCount());
        ret.setMonthCount(count(Wrappers.<Major>query().ge("create_time", LocalDate.now().withDayOfMonth(1))));
        return ret;
    }

    /**
     * Optional equality filters on customer, creator and technicist, plus a LIKE on the order
     * name, over non-deleted rows, newest first.
     */
    private static QueryWrapper<MajorVO> filter(MajorVO major, String keyword) {
        return Wrappers.<MajorVO>query().eq("m.deleted", false)
                .eq(major.getCustomerId() != null, "m.customer_id", major.getCustomerId())
                .eq(major.getUserId() != null, "m.user_id", major.getUserId())
                .eq(major.getTechnicistId() != null, "m.technicist_id", major.getTechnicistId())
                .like(StringUtils.isNotBlank(keyword), "m.name", keyword)
                .orderByDesc("m.id");
    }
}
