package listener;

/**
 * The type FacebookLoginManager.login takes. The login page's FacebookLoginListener extends it.
 */
public interface LoginListener {
}
