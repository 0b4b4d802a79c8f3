package com.pritefen.aspect;

import com.pritefen.annotation.Transfer;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.ResourceTransfer;
import com.pritefen.mapper.ResourceTransferMapper;
import com.pritefen.utils.LoginContext;

import java.util.Arrays;
import java.util.Objects;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 负责人移交：调用前读出资源当前的负责人，调用成功后记一条移交记录
 */
@Aspect
@Component
public class TransferAspect {

    @Autowired
    private ResourceTransferMapper resourceTransferMapper;

    /**
     * The first non-null argument with readable id and userId is used. If none has both,
     * orElseThrow fails before the method runs.
     */
    @Around("@annotation(transfer)")
    public Object around(ProceedingJoinPoint point, Transfer transfer) throws Throwable {
        // the argument that names the resource (id) and its new manager (userId)
        BeanWrapper bean = Arrays.stream(point.getArgs()).filter(Objects::nonNull).map(BeanWrapperImpl::new)
                .filter(arg -> arg.isReadableProperty("id") && arg.isReadableProperty("userId"))
                .findFirst().orElseThrow();
        Long resourceId = (Long) bean.getPropertyValue("id");
        // Read before proceed, because the call replaces the manager stored in the table.
        Long fromUserId = resourceTransferMapper.selectUserId(transfer.resourceEnum().getTable(), resourceId);
        Object ret = point.proceed();
        // a change that did not happen leaves no record
        if (ret instanceof RestResponse && Boolean.FALSE.equals(((RestResponse<?>) ret).getData())) {
            return ret;
        }
        ResourceTransfer record = new ResourceTransfer();
        record.setResourceType(transfer.resourceEnum().name());
        record.setResourceId(resourceId);
        record.setFromUserId(fromUserId);
        // Read from the same argument after the call returns.
        record.setToUserId((Long) bean.getPropertyValue("userId"));
        record.setOperatorId(LoginContext.getUserId());
        resourceTransferMapper.insert(record);
        return ret;
    }
}
