package com.briroren.suieya.base.module;

import java.io.Serializable;

/**
 * @ClassName : BaseModule
 * @Descrption : 请求返回基类
 */
public class BaseModule implements Serializable{
}
