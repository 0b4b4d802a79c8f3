/*
 * Issues sequential numbers per number type, with a counter row per type and calendar year that is
 * incremented, created on first use and read back in one transaction.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.BusinessNumber;
import com.pritefen.mapper.BusinessNumberMapper;
import com.pritefen.service.IBusinessNumberService;

import java.time.LocalDate;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 编号服务实现
 */
@Service
public class BusinessNumberServiceImpl extends ServiceImpl<BusinessNumberMapper, BusinessNumber> implements IBusinessNumberService {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String takeNumber(String numberType) {
        // Uses the server's local date, so a new year gets a fresh counter row starting at 1.
        int year = LocalDate.now().getYear();
        // the increment locks the row until the transaction ends, so no two callers get the same number
        boolean taken = lambdaUpdate().setSql("current = current + 1")
                .eq(BusinessNumber::getNumberType, numberType).eq(BusinessNumber::getYear, year).update();
        // No row matched the type and year, so this is that year's first number and the row starts
        // at 1 instead of being incremented.
        if (!taken) {
            BusinessNumber number = new BusinessNumber();
            number.setNumberType(numberType);
            number.setYear(year);
            number.setCurrent(1);
            save(number);
        }
        // Read back after the increment or insert, inside the same transaction, to get the counter
        // value this call produced.
        BusinessNumber ret = lambdaQuery().eq(BusinessNumber::getNumberType, numberType).eq(BusinessNumber::getYear, year).one();
        // The counter is zero-padded to at least four digits: current 7 gives the type, then the
        // year, then 0007; a value past 9999 prints with more digits.
        return String.format("%s%d%04d", numberType, year, ret.getCurrent());
    }
}
