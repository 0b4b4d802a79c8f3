package com.pritefen.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.Visit;
import com.pritefen.vo.VisitVO;

import java.util.List;

/**
 * 拜访记录服务
 */
public interface IVisitService extends IBaseService<Visit> {

    /**
     * 拜访记录分页，带客户名、拜访人名：关键字匹配内容或客户名，限于数据权限的 userIds
     */
    Page<VisitVO> selectPage(Page page, VisitVO visit, String keyword);

    /**
     * 拜访记录详情，带客户名、拜访人名
     */
    @Override
    VisitVO detail(Long id);

    /**
     * 符合条件的全部拜访记录（导出）
     */
    List<VisitVO> getList(VisitVO visit, String keyword);
}
