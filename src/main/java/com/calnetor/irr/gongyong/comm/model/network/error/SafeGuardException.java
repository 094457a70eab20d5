package com.calnetor.irr.gongyong.comm.model.network.error;

import java.io.IOException;

/**
 * 安全保护异常
 */
public class SafeGuardException extends IOException {
}
