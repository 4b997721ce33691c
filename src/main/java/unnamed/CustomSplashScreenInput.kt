package unnamed

import com.evneren.star4d.module.authenticate.ui.activity.CustomSplashScreenActivity

/**
 * The restart splash screen as the input of SplashViewModel; it behaves as the launcher one.
 */
class CustomSplashScreenInput(activity: CustomSplashScreenActivity) : SplashScreenInput(activity)
