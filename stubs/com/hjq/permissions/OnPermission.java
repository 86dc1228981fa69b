/*
 * Stand-in for XXPermissions' OnPermission, written for this project: no registry serves
 * XXPermissions. The answer to a permission request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /**
     * Some or all were granted; isAll when none was denied.
     */
    void hasPermission(List<String> granted, boolean isAll);

    /**
     * Some were denied; quick when the platform will not ask the user about one of them again.
     */
    void noPermission(List<String> denied, boolean quick);
}
