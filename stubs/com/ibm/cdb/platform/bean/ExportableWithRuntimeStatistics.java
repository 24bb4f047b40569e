/*
 * Stand-in for the platform interface that exports components with runtime statistics.
 * The platform is not part of this code; SecurityDelegationControl only extends it.
 */
package com.ibm.cdb.platform.bean;

public interface ExportableWithRuntimeStatistics {
}
