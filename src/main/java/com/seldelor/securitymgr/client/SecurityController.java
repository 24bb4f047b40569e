package com.seldelor.securitymgr.client;

/**
 * Marker for objects that control security data; DelegationHandler extends it.
 */
public interface SecurityController {
}
