package garteto.ads;

/** The memory allocator the ad video's sample queues write into (ExoPlayer's Allocator). */
public interface TransferListener {
}
