/*
 * Adapts ProfileService calls into domain results. follow and unFollow report only success.
 * getPosts maps each post and rebuilds the paging cursor. getProfile flattens two response
 * sections into a Profile, and getSingleUseToken returns the token string. No state is shared
 * beyond the injected service, so the calls can run in any order.
 */
package unnamed

import landaZo.core.data.remote.model.requests.FollowRequest
import landaZo.core.data.remote.model.requests.SingleUseTokenRequest
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.Cursor
import landaZo.core.domain.model.Post
import landaZo.core.domain.model.PostsResponse
import landaZo.core.domain.model.Profile
import unnamed.RemoteMappers.PostMappers

/**
 * Each call wraps a ProfileService request so the result always comes back as a LandaZoResponse;
 * any Exception is turned into an error by ErrorMapper instead of being thrown.
 */
internal class ProfileRemoteDataSource (val profileService: ProfileService) {
    suspend fun follow(spotId:String, userId: String): LandaZoResponse<Unit>{
        try {
            profileService.follow(spotId, FollowRequest(userId))
            return LandaZoResponse.Success(Unit)
        }
        catch (e: Exception){
            return ErrorMapper.toLandaZoError(e)
        }
    }

    suspend fun getPosts(spotId: String, userId: String, cursor: Cursor): LandaZoResponse<PostsResponse>  {
        try {
            // The list is built separately because items the mapper cannot convert are skipped
            // rather than failing the page; for example, three remote items with one unmappable
            // give a list of two.
            val items = ArrayList<Post>()
            val response =  profileService.getPosts(
                spotId = spotId,
                profileId = userId,
                offset =  cursor.offset,
                pageSize = cursor.pageSize
            )
            response.items.forEach {
                // Each item is mapped together with the whole users list from the same response.
                PostMappers.toPost(it, response.users)?.let{
                    items.add(it)
                }
            }
            // The next cursor comes from the server reply rather than the request; its count
            // becomes pageSize, so it may differ from the requested size.
            val postCursor = response.cursor
            return LandaZoResponse.Success(
                PostsResponse(
                    items = items,
                    cursor = Cursor(
                        offset = postCursor.offset,
                        pageSize = postCursor.count,
                        hasNext = postCursor.hasNext
                    )

                )
            )
        }
        catch (e: Exception){
            return ErrorMapper.toLandaZoError(e)
        }
    }


    suspend fun getProfile(spotId: String, userId: String): LandaZoResponse<Profile> {
        try{
            val response = profileService.getProfile(spotId, userId)
            // Name, image, score, follow and status fields come from response.base, while
            // totalComments and totalLikesReceived come from response.summary.
            val model = Profile(
                name = response.base.displayName,
                imageId = response.base.imageId,
                totalComments = response.summary.totalComments,
                totalLikesReceived = response.summary.totalLikesReceived,
                score = response.base.score,
                followedCount = response.base.followed,
                registered = response.base.registered,
                privateProfile = response.base.privateProfile,
                online = response.base.isOnline
            )
            return LandaZoResponse.Success(model)
        }
        catch (e: Exception) {
            return ErrorMapper.toLandaZoError(e)
        }
    }

    suspend fun getSingleUseToken(spotId: String, clientId: String, token: String?): LandaZoResponse<String>{
        try {
            // A null token is sent as is inside the request; only the singleUseToken field of the
            // reply is kept.
            val remote = profileService.getSingleUseToken(spotId, SingleUseTokenRequest(clientId, token)).singleUseToken
            return LandaZoResponse.Success(remote)
        }
        catch (e: Exception){
            return ErrorMapper.toLandaZoError(e)
        }
    }

    suspend fun unFollow(spotId: String, userId: String): LandaZoResponse<Unit>{
        try {
            // Unlike follow, userId goes straight to the service call instead of inside a
            // FollowRequest.
            profileService.unFollow(spotId, userId)
            return LandaZoResponse.Success(Unit)
        }
        catch (e: Exception){
            return ErrorMapper.toLandaZoError(e)
        }
    }

}
