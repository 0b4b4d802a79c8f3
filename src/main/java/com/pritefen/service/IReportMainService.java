package com.pritefen.service;

import com.pritefen.entity.ReportMain;
import com.pritefen.vo.ReportMainVO;
import com.pritefen.vo.ReportSectionTreeVO;

import java.io.IOException;
import java.util.List;

/**
 * 报告服务；分页记录与详情为带名词取值的 ReportMainVO，新增时按标题树下的模板生成段落
 */
public interface IReportMainService extends IBaseService<ReportMain> {

    /**
     * 报告详情及名词取值
     */
    @Override
    ReportMainVO detail(Long id);

    /**
     * 保存报告的名词取值
     */
    Boolean updateNouns(ReportMainVO reportMain);

    /**
     * 生成 Word 文档：标题为各级标题，段落填入名词取值；文件存于 dfs.path 下，路径记入 filePath
     */
    Boolean generateReport(Long id) throws IOException;

    /**
     * 报告的标题树，各标题带其段落
     */
    List<ReportSectionTreeVO> getReportHeadlineTree(Long id);
}
