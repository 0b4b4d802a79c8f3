/*
 * Manages project stages and the people assigned to them, who are kept in a separate stage-user
 * table. add and update write the stage and then write its people through saveUsers, each inside
 * one transaction. The list queries load stages through the mapper's VO query and then attach
 * people in one batch through withUsers. stageList returns the matching stages grouped per item.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.ItemStage;
import com.pritefen.entity.ItemStageUser;
import com.pritefen.mapper.ItemStageMapper;
import com.pritefen.mapper.ItemStageUserMapper;
import com.pritefen.service.IItemStageService;
import com.pritefen.vo.ItemStageUserVO;
import com.pritefen.vo.ItemStageVO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 项目阶段服务实现
 */
@Service
public class ItemStageServiceImpl extends ServiceImpl<ItemStageMapper, ItemStage> implements IItemStageService {

    @Autowired
    private ItemStageUserMapper itemStageUserMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long add(ItemStageVO itemStageVO) {
        save(itemStageVO);
        saveUsers(itemStageVO);
        return itemStageVO.getId();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean update(ItemStageVO itemStageVO) {
        // The stored row is read before the update so its item id is available for the people
        // rows. If the stage is missing or the update touches no row, the method returns false and
        // leaves the people unchanged.
        ItemStage stored = getById(itemStageVO.getId());
        if (stored == null || !updateById(itemStageVO)) {
            return false;
        }
        // the people keep the stored stage's item when the body names none
        if (itemStageVO.getItemId() == null) {
            itemStageVO.setItemId(stored.getItemId());
        }
        // People are replaced, not merged: every row for the stage is deleted and then userIds is
        // reinserted. So a null userIds leaves the stage with nobody.
        itemStageUserMapper.delete(Wrappers.<ItemStageUser>lambdaQuery().eq(ItemStageUser::getStageId, itemStageVO.getId()));
        saveUsers(itemStageVO);
        return true;
    }

    @Override
    public List<ItemStageVO> listByItemId(Long itemId) {
        // Stages come back ordered by start date, then by id, each with userIds and userNames
        // filled in.
        return withUsers(baseMapper.selectVOList(Wrappers.<ItemStageVO>query()
                .eq("s.item_id", itemId).eq("s.deleted", false).orderByAsc("s.start_date", "s.id")));
    }

    @Override
    public List<List<ItemStageVO>> stageList(ItemStageVO itemStageVO) {
        // Overlap example: a period of days 5 to 10 keeps a stage running from day 1 to 6 (6 >= 5
        // and 1 <= 10) and drops one from day 11 to 12. A missing bound leaves that side of the
        // period open.
        QueryWrapper<ItemStageVO> wrapper = Wrappers.<ItemStageVO>query()
                .eq(itemStageVO.getItemId() != null, "s.item_id", itemStageVO.getItemId())
                // stages that overlap the period
                .ge(itemStageVO.getStartDate() != null, "s.end_date", itemStageVO.getStartDate())
                .le(itemStageVO.getEndDate() != null, "s.start_date", itemStageVO.getEndDate())
                .in(CollectionUtils.isNotEmpty(itemStageVO.getDepartmentIds()), "i.department_id", itemStageVO.getDepartmentIds())
                .eq("s.deleted", false)
                .orderByAsc("s.item_id", "s.start_date", "s.id");
        // The people filter becomes a set of stage ids found in the stage-user table. When none of
        // the users is on any stage, the method returns an empty list at once, since nothing could
        // match s.id.
        if (CollectionUtils.isNotEmpty(itemStageVO.getUserIds())) {
            Set<Long> stageIds = itemStageUserMapper.selectList(Wrappers.<ItemStageUser>lambdaQuery()
                            .in(ItemStageUser::getUserId, itemStageVO.getUserIds()))
                    .stream().map(ItemStageUser::getStageId).collect(Collectors.toSet());
            if (stageIds.isEmpty()) {
                return new ArrayList<>();
            }
            wrapper.in("s.id", stageIds);
        }
        // The LinkedHashMap keeps the query's item_id order, so the outer lists follow item id and
        // each inner list stays in start-date order. A stage with a null item id would throw here.
        Map<Long, List<ItemStageVO>> groups = withUsers(baseMapper.selectVOList(wrapper)).stream()
                .collect(Collectors.groupingBy(ItemStage::getItemId, LinkedHashMap::new, Collectors.toList()));
        return new ArrayList<>(groups.values());
    }

    @Override
    public Boolean confirmation(Long stageId, Boolean overdue) {
        ItemStage stage = new ItemStage();
        stage.setId(stageId);
        // Confirming sets state to true and records overdue. With only these fields set,
        // updateById leaves the rest of the stage as stored.
        stage.setState(true);
        stage.setOverdue(overdue);
        return updateById(stage);
    }

    /**
     * Each user id becomes one row carrying the stage's id and item id, so both must already be
     * set on the VO. Duplicate user ids are inserted as given.
     */
    private void saveUsers(ItemStageVO itemStageVO) {
        if (itemStageVO.getUserIds() == null) {
            return;
        }
        for (Long userId : itemStageVO.getUserIds()) {
            ItemStageUser stageUser = new ItemStageUser();
            stageUser.setItemId(itemStageVO.getItemId());
            stageUser.setStageId(itemStageVO.getId());
            stageUser.setUserId(userId);
            itemStageUserMapper.insert(stageUser);
        }
    }

    private List<ItemStageVO> withUsers(List<ItemStageVO> stages) {
        // An empty list returns early because the IN clause below would have nothing to match.
        if (stages.isEmpty()) {
            return stages;
        }
        // One query loads the people of all stages instead of one query per stage. Rows arrive in
        // t.id order, so userIds and userNames line up index by index.
        Map<Long, List<ItemStageUserVO>> users = itemStageUserMapper.selectVOList(Wrappers.<ItemStageUserVO>query()
                        .in("t.stage_id", stages.stream().map(ItemStage::getId).collect(Collectors.toList()))
                        .eq("t.deleted", false).orderByAsc("t.id"))
                .stream().collect(Collectors.groupingBy(ItemStageUser::getStageId));
        for (ItemStageVO stage : stages) {
            // A stage with no people gets empty lists rather than null.
            List<ItemStageUserVO> people = users.getOrDefault(stage.getId(), List.of());
            stage.setUserIds(people.stream().map(ItemStageUser::getUserId).collect(Collectors.toList()));
            stage.setUserNames(people.stream().map(ItemStageUserVO::getUserName).collect(Collectors.toList()));
        }
        return stages;
    }
}
