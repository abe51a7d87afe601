package landaZo.core.domain.model

/**
 * The texts a conversation config may override per language: the user badge labels (the mappers
 * map the config keys "user.badges.*" onto these).
 */
enum class TranslationTextOverrides {
    USER_BADGES_ADMIN,
    USER_BADGES_COMMUNITY_MODERATOR,
    USER_BADGES_JOURNALIST,
    USER_BADGES_MODERATOR,
}
