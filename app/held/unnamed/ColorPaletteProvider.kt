/*
 * Builds ad descriptors from RemoteConfig. Each of the four methods reads a placement string
 * through a loader and an ad unit id through a property delegate, both keyed by fixed entries of
 * RemoteConfig.getPropertyReferences, and wraps the pair in AdType2.BottomBanner or
 * AdType2.PageTypeList. The methods share no state beyond the preferences instance and can be
 * called in any order.
 */
package unnamed

class ColorPaletteProvider(val preferences: RemoteConfig) {
    
    
    fun getLightColors(): AdType2.BottomBanner {
        val config = preferences
        
        val loader = config.getPlacementLoader
        val properties = RemoteConfig.getPropertyReferences
        
        
        // The loader resolves the value for the given property reference, and the as String cast
        // throws if that value is null or not a string.
        val propertiember = loader.load(config, properties[51]) as String
        
        
        val adUnitDelegate = config.getBottomAdUnitId
        // In every method the ad unit reference sits 32 entries after the placement reference,
        // e.g. 51 and 83 here, or 53 and 85 below.
        val adUnitProperty = properties[83]
        
        
        return AdType2.BottomBanner(propertiember, adUnitDelegate.getValue(config, adUnitProperty) as String)
    }
    
    fun getDarkColors(): AdType2.PageTypeList {
        val config = preferences
        
        val loader = config.getPageTypeLoader
        val properties = RemoteConfig.getPropertyReferences
        
        val propertiember = loader.load(config, properties[53]) as String
        
        
        val adUnitDelegate = config.getPageTypeAdUnitId
        val adUnitProperty = properties[85]
        
        
        return AdType2.PageTypeList(propertiember, adUnitDelegate.getValue(config, adUnitProperty) as String)
    }
    
    fun getLightTypography(): AdType2.BottomBanner {
        val config = preferences
        
        val loader = config.getOrEmptyPlacementLoader
        val properties = RemoteConfig.getPropertyReferences
        
        
        val propertiember = loader.load(config, properties[50]) as String
        
        
        val adUnitDelegate = config.getOrEmptyAdUnitId
        val adUnitProperty = properties[82]
        
        
        return AdType2.BottomBanner(propertiember, adUnitDelegate.getValue(config, adUnitProperty) as String)
    }
    
    fun getDarkTypography(): AdType2.PageTypeList {
        val config = preferences
        
        val loader = config.getUrlLoader
        val properties = RemoteConfig.getPropertyReferences
        
        
        val propertiember = loader.load(config, properties[52]) as String
        
        
        val adUnitDelegate = config.getUrlAdUnitId
        val adUnitProperty = properties[84]
        
        
        return AdType2.PageTypeList(propertiember, adUnitDelegate.getValue(config, adUnitProperty) as String)
    }
    
    
}
