/*
 * Holds a login outcome: the access token, an optional authentication token, and the sets of newly
 * granted and newly denied permissions.
 */
package unnamed

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

data class LoginResult(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken?,
    val recentlyGrantedPermissions: HashSet<String>,
    val recentlyDeniedPermissions: HashSet<String>,
)
