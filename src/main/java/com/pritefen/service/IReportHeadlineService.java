package com.pritefen.service;

import com.pritefen.bo.HeadlineTreeBO;
import com.pritefen.common.CascaderDTO;
import com.pritefen.entity.ReportHeadline;

import java.util.List;

/**
 * 报告标题服务
 */
public interface IReportHeadlineService extends IBaseService<ReportHeadline> {

    /**
     * 该标题及其下全部标题组成的树；标题不存在时为空列表
     */
    List<HeadlineTreeBO> getHeadlineTree(Long id);

    /**
     * 没有父标题的标题
     */
    List<ReportHeadline> getHeadlineRoot();

    /**
     * 全部标题的级联树
     */
    List<CascaderDTO> getAllHeadlineTree();

    /**
     * 全部标题，按排序
     */
    List<ReportHeadline> listSorted();
}
