package dranero.core;

/**
 * 支付服务的基类
 */
public class PurchaseService
{
}
