package com.pritefen.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.dto.CustomerDTO;
import com.pritefen.entity.Customer;

import java.util.List;

/**
 * 客户服务
 */
public interface ICustomerService extends IBaseService<Customer> {

    /**
     * 客户分页，带客户经理名：关键字匹配名称、联系人或电话，限于数据权限的 userIds
     */
    Page<CustomerDTO> selectPage(Page page, CustomerDTO customer, String keyword);

    /**
     * 客户详情，带客户经理名
     */
    @Override
    CustomerDTO detail(Long id);

    /**
     * 符合条件的全部客户（导出）
     */
    List<CustomerDTO> getList(CustomerDTO customer);

    /**
     * 只更换客户经理
     */
    Boolean changeManager(CustomerDTO customer);
}
