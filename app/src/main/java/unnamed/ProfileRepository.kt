package unnamed

/** The profile's repository over the gateway's profile calls (ProfileRemoteDataSource), as its holders read it. */
internal class ProfileRepository(val remoteDataSource: ProfileRemoteDataSource)
