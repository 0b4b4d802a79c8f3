/*
 * Lists, pages and fetches customers with extra joined data, creates customers and reassigns their
 * manager; paging and listing share one query builder.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.dto.CustomerDTO;
import com.pritefen.entity.Customer;
import com.pritefen.mapper.CustomerMapper;
import com.pritefen.service.ICustomerService;
import com.pritefen.utils.LoginContext;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 客户服务实现
 */
@Service
public class CustomerServiceImpl extends ServiceImpl<CustomerMapper, Customer> implements ICustomerService {

    @Override
    public Page<CustomerDTO> selectPage(Page page, CustomerDTO customer, String keyword) {
        return baseMapper.selectDTOPage(page, wrapper(customer, keyword));
    }

    @Override
    public CustomerDTO detail(Long id) {
        // Reuses the list query with an id condition, returning the first row, or null when the id
        // is missing or deleted.
        List<CustomerDTO> list = baseMapper.selectDTOList(Wrappers.<CustomerDTO>query().eq("t.id", id).eq("t.deleted", false));
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 未指定客户经理时为当前用户
     */
    @Override
    public Boolean add(Customer customer) {
        if (customer.getUserId() == null) {
            customer.setUserId(LoginContext.getUserId());
        }
        return save(customer);
    }

    @Override
    public List<CustomerDTO> getList(CustomerDTO customer) {
        // Same conditions as the paged query but without keyword matching and without paging.
        return baseMapper.selectDTOList(wrapper(customer, null));
    }

    @Override
    public Boolean changeManager(CustomerDTO customer) {
        // Writes only user_id; false when no customer has the given id, and a null userId sets the
        // column to NULL.
        return lambdaUpdate().set(Customer::getUserId, customer.getUserId()).eq(Customer::getId, customer.getId()).update();
    }

    /**
     * Keyword matches name, contact or phone inside parentheses; userId equality and the userIds
     * list are ANDed, so userId 3 with userIds [1, 2] matches nothing. An empty userIds list adds
     * no restriction.
     */
    private static QueryWrapper<CustomerDTO> wrapper(CustomerDTO customer, String keyword) {
        return Wrappers.<CustomerDTO>query()
                .eq(customer.getUserId() != null, "t.user_id", customer.getUserId())
                .and(StringUtils.isNotBlank(keyword), w -> w.like("t.name", keyword).or().like("t.contact", keyword)
                        .or().like("t.phone", keyword))
                .in(CollectionUtils.isNotEmpty(customer.getUserIds()), "t.user_id", customer.getUserIds())
                .eq("t.deleted", false)
                .orderByDesc("t.id");
    }
}
