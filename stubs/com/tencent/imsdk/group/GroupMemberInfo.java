// Stand-in for the Tencent IM SDK's group member roles (imsdk-plus, not served): written from the app's callers.
package com.tencent.imsdk.group;

public class GroupMemberInfo {
    /** Roles rank upwards: a member can't manage anyone, an admin manages members, the owner everyone. */
    public static final int MEMBER_ROLE_MEMBER = 200;
    public static final int MEMBER_ROLE_ADMINISTRATOR = 300;
    public static final int MEMBER_ROLE_OWNER = 400;
}
