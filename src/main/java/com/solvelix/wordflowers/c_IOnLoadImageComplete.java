package com.solvelix.wordflowers;

/**
 * Completion of c_AsyncImageLoader: the image, or null on failure, with the path as asked for.
 */
interface c_IOnLoadImageComplete {
	void p_OnLoadImageComplete(c_Image t_image,String t_path,c_AsyncImageLoader t_source);
}
