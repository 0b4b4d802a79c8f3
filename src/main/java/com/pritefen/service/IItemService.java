package com.pritefen.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.dto.ItemDTO;
import com.pritefen.dto.ItemStateUpdateDTO;
import com.pritefen.entity.Item;
import com.pritefen.vo.ItemStatVO;
import com.pritefen.vo.ItemVO;

import java.util.List;

/**
 * 项目服务
 */
public interface IItemService extends IBaseService<Item> {

    /**
     * 项目分页，带客户、经理、部门名，按 departmentIds 与 userIds 限定
     */
    Page<ItemVO> xSelectPage(Page page, ItemDTO item);

    /**
     * 同 xSelectPage，不分页
     */
    List<ItemVO> xList(ItemDTO item);

    /**
     * 个人或团队的项目分页，带客户、经理、部门名，按 userIds 限定
     */
    Page<ItemVO> selectPage(Page page, Item item);

    /**
     * 同 selectPage，不分页
     */
    List<ItemVO> xMineList(ItemDTO item);

    /**
     * 项目详情，带客户、经理、部门名
     */
    @Override
    ItemVO detail(Long id);

    /**
     * 新增项目及其人员，返回新项目的 id
     */
    Long add(ItemDTO itemDTO);

    /**
     * 项目数量、总金额与各状态的数量
     */
    ItemStatVO stat();

    /**
     * 只修改项目经理
     */
    Boolean changeManager(ItemDTO itemDTO);

    /**
     * 修改项目状态
     */
    Boolean updateState(ItemStateUpdateDTO updateDTO);
}
