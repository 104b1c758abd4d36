// Stand-in for Xiaomi MiPush (not served; push is not rebuilt): the answer to a client command such as register.
package com.xiaomi.mipush.sdk;

public class MiPushCommandMessage {
}
