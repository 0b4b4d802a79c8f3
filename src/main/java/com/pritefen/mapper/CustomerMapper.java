/*
 * Shares one join query between a paged read and a list read, adding the customer manager's name
 * from user; MyBatis-Plus appends the wrapper's WHERE and ORDER BY text after it.
 */
package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.dto.CustomerDTO;
import com.pritefen.entity.Customer;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Customer Mapper
 */
public interface CustomerMapper extends BaseMapper<Customer> {

    /**
     * The trailing space matters, because ${ew.customSqlSegment} is appended directly. The LEFT
     * JOIN keeps customers whose user_id matches no user, and these get a null user_name.
     */
    String DTO_SQL = "SELECT t.*, u.name AS user_name FROM customer t LEFT JOIN user u ON u.id = t.user_id ";

    /**
     * 客户及客户经理名，分页
     */
    @Select(DTO_SQL + "${ew.customSqlSegment}")
    Page<CustomerDTO> selectDTOPage(Page<CustomerDTO> page, @Param(Constants.WRAPPER) Wrapper<CustomerDTO> wrapper);

    /**
     * 客户及客户经理名
     */
    @Select(DTO_SQL + "${ew.customSqlSegment}")
    List<CustomerDTO> selectDTOList(@Param(Constants.WRAPPER) Wrapper<CustomerDTO> wrapper);
}
