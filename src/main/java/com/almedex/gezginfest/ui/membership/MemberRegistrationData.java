/*
 * Serializable holder of email, name, phone and Facebook token for registration.
 */
package com.almedex.gezginfest.ui.membership;

import java.io.Serializable;

public class MemberRegistrationData implements Serializable {
    public String userEmail;
    public String userName;
    public String userPhone;
    public String fbToken;

}
