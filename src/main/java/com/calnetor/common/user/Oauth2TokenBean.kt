/*
 * Mutable holder for OAuth2 token fields; strings start null, expires_in zero.
 */
package com.calnetor.common.user

class Oauth2TokenBean{
    var openid: String? = null
    var token_type: String? = null
    var expires_in: Int = 0
    var access_token: String? = null
    var refresh_token: String? = null
}
