/*
 * Recebe os elementos lidos do ficheiro XML da candidatura. path é o caminho completo do
 * elemento (ex.: /fme/PromLocalTip/Reg/Tip23); getHandler devolve outro destinatário para os
 * elementos de um bloco encaixado, ou null.
 */
package fme;

interface XMLDataHandler
{
	void xmlBegin(String path);
	void xmlValue(String path,String tag,String v);
	XMLDataHandler getHandler(String path);
}
