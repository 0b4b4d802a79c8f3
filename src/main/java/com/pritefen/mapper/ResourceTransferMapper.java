package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.pritefen.entity.ResourceTransfer;
import com.pritefen.vo.ResourceTransferVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * ResourceTransfer Mapper
 */
public interface ResourceTransferMapper extends BaseMapper<ResourceTransfer> {

    /**
     * 移交记录及三方用户名
     */
    @Select("SELECT t.*, f.name AS from_user_name, n.name AS to_user_name, o.name AS operator_name "
            + "FROM resource_transfer t LEFT JOIN user f ON f.id = t.from_user_id "
            + "LEFT JOIN user n ON n.id = t.to_user_id LEFT JOIN user o ON o.id = t.operator_id ${ew.customSqlSegment}")
    List<ResourceTransferVO> selectVOList(@Param(Constants.WRAPPER) Wrapper<ResourceTransferVO> wrapper);

    /**
     * 资源当前的负责人；表名只取自 BusinessResourceEnum，id 为绑定参数
     */
    @Select("SELECT user_id FROM ${table} WHERE id = #{id}")
    Long selectUserId(@Param("table") String table, @Param("id") Long id);
}
