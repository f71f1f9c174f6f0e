/*
 * Declares an empty class in the payment entity package; it holds no data.
 */
package com.briroren.suieya.models.entity.pay;

public class aliPayEntity {
}
